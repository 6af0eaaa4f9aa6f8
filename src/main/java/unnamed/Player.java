package unnamed;

/** The player that a ProgressCallback drives. */
public interface Player {
}
