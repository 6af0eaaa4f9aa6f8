/*
 * Builds a list of app entries to kill and passes it, with a completion callback, to
 * ProcessAppUtil.killAppProcesses. Below API 24 it reads running processes and fills each entry's
 * name, pid, uid, icon, label, system flag and resident memory. From API 24 on it walks installed
 * packages that are not stopped, sets no pid and uses a random memory figure. On both paths every
 * entry goes through AppProcessFilter against a package whitelist, and entries it maps to null are
 * dropped. All of this runs on whatever thread executes the task.
 */
package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.lorvaria.cleaner.data.AppProcessInfo
import com.lorvaria.cleaner.utils.ProcessAppUtil
import com.jaredrummler.android.processes.models.Statm
import java.io.IOException
import java.util.Random

class ProcessKillTask(
    val context: Context,
    val callback: () -> Unit
) : Runnable {
    override fun run() {

        val context = context
        val callback = callback

            val appProcessFilter = AppProcessFilter()
            // The whitelist from PackageNameTable is built once and passed to every filterProcess
            // call on both paths.
            val whitePkgs = ArrayUtils.toList(*PackageNameTable.packageNames)
            // The API level alone picks the source: below 24, running processes; otherwise,
            // installed packages.
            val killAppProcessInfos = (if (Build.VERSION.SDK_INT < 24) {
                val processInfos = AppUtils2.getAndroidAppProcesses()
                val appProcessInfos = processInfos.mapNotNull {
                    val info = AppProcessInfo().apply {
                        processName = it.name
                        this.packageName = it.packageName
                        pid = it.pid
                        uid = it.uid
                        // Icon and label are looked up by package name before the try block, so
                        // they are set even when the later lookups fail.
                        icon = AppUtils.getAppIcon(it.packageName)
                        appName = AppUtils.getAppName(it.packageName)
                    }
                    // If the package lookup fails, statm is not read, and both isSystem and memory
                    // keep their defaults. If only Statm fails, isSystem is already set. In both
                    // cases the entry still reaches filterProcess.
                    try {
                        Utils.getApp().packageManager.getPackageInfo(it.packageName, 0)?.apply {
                            info.isSystem = applicationInfo.flags and
                                    ApplicationInfo.FLAG_SYSTEM != 0
                        }
                        // Resident set size of this pid, read through Statm.
                        val stat = Statm.get(it.pid)
                        info.memory = stat.residentSetSize
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    // A null result from filterProcess drops the entry through mapNotNull, so the
                    // kill list can be shorter than the process list.
                    appProcessFilter.filterProcess(info, whitePkgs, null, false)
                }

                appProcessInfos
            } else {
                val packages = Utils.getApp().packageManager.getInstalledPackages(0)
                // One Random instance serves every package in this pass.
                val random = Random()
                // The mask test keeps only packages whose FLAG_STOPPED bit is clear.
                packages.filter { it.applicationInfo.flags and
                        ApplicationInfo.FLAG_STOPPED == 0}
                    .mapNotNull {  pi ->
                        val info = AppProcessInfo().apply {
                            // No pid is assigned on this path. The memory figure is (10 +
                            // nextInt(30)) MiB, so it falls between 10 and 39 MiB; for example,
                            // nextInt returning 5 gives 15 × 1024 × 1024 = 15728640.
                            processName = pi.applicationInfo.processName
                            packageName = pi.applicationInfo.packageName
                            uid = pi.applicationInfo.uid
                            icon = pi.applicationInfo.loadIcon(Utils.getApp().packageManager)
                            appName = pi.applicationInfo.loadLabel(Utils.getApp().packageManager).toString()

                            isSystem = pi.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0
                            // the real usage is not readable here, so a random value is reported
                            memory = ((10 + random.nextInt(30)) * 1024 * 1024).toLong()
                        }
                        appProcessFilter.filterProcess(info, whitePkgs, null, false)
                    }
            })


        val killSpecifyProcessCallback: () -> Unit = { callback() }

        // The list is passed even when it is empty; the callback runs whenever killAppProcesses
        // invokes the wrapper lambda.
        ProcessAppUtil.killAppProcesses(context, killAppProcessInfos, killSpecifyProcessCallback)
    }
}
