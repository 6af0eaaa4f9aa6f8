package unnamed;

public class AppState {
    public static AppState instance;
}
