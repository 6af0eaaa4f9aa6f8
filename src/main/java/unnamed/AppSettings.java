package unnamed;

/** The settings that AppContextHolder2 keeps beside the application. */
public class AppSettings {
}
