package unnamed;

/** The owner an ObjectHolder's value belongs to. */
public interface HolderOwner {
}
