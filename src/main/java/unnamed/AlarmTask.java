package unnamed;

/**
 * AlarmScheduler 的定时任务：到点时把展示上报者再跑一遍，并记一条统计
 */
public class AlarmTask implements AlarmScheduler.AlarmCallback {
}
