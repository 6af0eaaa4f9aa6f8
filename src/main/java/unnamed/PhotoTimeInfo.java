/*
 * Holds a photo's name, raw date text, timestamp and extra text, and parses the date text into
 * epoch milliseconds when constructed.
 */
package unnamed;

import java.text.SimpleDateFormat;

public class PhotoTimeInfo {
    public String name;
    public String dateText;
    public Long parsedTime = 0L;
    public long timestamp = 0L;
    public String extra = "";

    public PhotoTimeInfo(String name, String data, long time, String extra){
        this.dateText = data;
        this.name = name;
        this.timestamp = time;
        this.extra = extra;
        // Patterns are tried in order and the first that parses wins. If neither parses, or data
        // is null, the exception is swallowed and parsedTime stays 0.
        String formatText[] = {"yyyy:MM:dd HH:mm:ss", "yyyy:MM:dd HH:mm::ss"};
        for(String format:formatText) {
            try{
                parsedTime = new SimpleDateFormat(format).parse(data).getTime();
                break;
            }catch (Exception e){
                // try the next format
            }
        }
    }
}
