/*
 * Deletes the similar photos the user marked in the duplicate-photo adapter. It records the
 * outcome in static fields of Checks: the deleted count, the megabytes freed, the time taken and a
 * finished state. Freed bytes are also added to the stored cleaned-memory total. Those values,
 * plus the auto-select flag and the scan count, are then gathered into a JSON object of
 * statistics.
 */
package unnamed;

import com.lorvaria.cleaner.module.home.duplicate.DuplicateViewAdapt;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 任务：统计图片相似
 *
 */
public class DuplicateStatsTask implements Runnable {

    public final DuplicateViewAdapt adapter;

    public DuplicateStatsTask(DuplicateViewAdapt adapt) {
        adapter = adapt;
    }

    @Override
    public void run() {
        long starTime = System.currentTimeMillis();
        //删除相似照后的存储空间
        long garbageSize = 0;
        int deleteTotalNumber = 0;
        ArrayList garbagePhotoList = new ArrayList<>();
        // Iterates over a copy of the adapter's items, not the adapter's own list.
        garbagePhotoList.addAll(adapter.items);
        for (int i = 0; i < garbagePhotoList.size(); i++) {
            // An item is deleted only when its checked field is false, isChecked() returns true
            // and it has a photo. Because && short-circuits, only items that pass the first two
            // tests are cast to DuplicateImageItem.
            if (!((BaseDuplicateItem) garbagePhotoList.get(i)).checked && ((BaseDuplicateItem) garbagePhotoList.get(i)).isChecked()
                    && ((DuplicateImageItem) garbagePhotoList.get(i)).photo != null) {
                Checks.deletePhoto(adapter.context, ((DuplicateImageItem) garbagePhotoList.get(i)).photo);
                garbageSize += ((DuplicateImageItem) garbagePhotoList.get(i)).getFileSize();
                // The count and byte total grow together, once per deleted photo.
                deleteTotalNumber++;
            }
        }
        garbagePhotoList.clear();
        Checks.deleteNumber = deleteTotalNumber;
        // Only a positive total is added to the stored cleaned memory, so a run that deleted
        // nothing leaves it unchanged.
        if (garbageSize > 0 ) {
            AppPrefs.addCleanedMemory(garbageSize);
        }
        // 清理的存储

        Checks.deleteVolume = "" + FileUtils3.bytesToMb(garbageSize);
        // 清理耗时
        Checks.deleteTime = System.currentTimeMillis() - starTime;
        // 清理状态
        Checks.deleteState ="已完成";
        //普通参数
        boolean auto_selected = Checks.autoSelected;
        // These values are read back from Checks, so del_total_file_number is the deleteNumber
        // written a few lines above.
        int scan_total_file_number = Checks.scanNumber;
        int del_total_file_number = Checks.deleteNumber;
        String del_total_file_volume = Checks.deleteVolume;
        long del_file_time = Checks.deleteTime;
        String del_file_state = Checks.deleteState;

        // A JSONException is only printed, which can leave p with just the keys put before the
        // failure.
        JSONObject p = new JSONObject();
        try {
            //相似图片自动选择
            p.put("auto_selected", auto_selected);
            //共扫描图片数量
            p.put("scan_pic_number", scan_total_file_number);
            //已删除图片数量
            p.put("del_pic_number", del_total_file_number);
            //共删除图片大小
            p.put("del_pic_volume", del_total_file_volume);
            //清理耗时
            p.put("del_pic_time", del_file_time);
            //清理状态
            p.put("del_pic_state", del_file_state);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
