package unnamed;

public class TypedItem implements ListItem {
    public int itemType;

    public TypedItem(int i) {
        this.itemType = i;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }
}
