/*
 * Holds a parent reference, an index set at construction and a separate count field.
 */
package unnamed;

public class ChildEntry extends StatsObserver.Stub {
	
	public int index;
	public int count;
	public Parent parent;
	
	public interface Parent {
	}
	
	public ChildEntry(Parent parent, int number) {
		this.parent = parent;
		this.index = number;
	}

}
