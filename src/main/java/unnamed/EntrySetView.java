/*
 * An entry-set view of a BackingMap: iteration is delegated to the map's outer object, and asMap
 * returns the map itself.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public class EntrySetView extends AbstractMapView {

  public EntrySetView(BackingMap backingMap) {
    this.map = backingMap;
  }

  public final BackingMap map;

  @Override
  public Iterator iterator() {
    // The cast requires the map to be an EntrySource.SourceMap; any other BackingMap throws
    // ClassCastException here.
    return ((EntrySource.SourceMap) map).outer.entryIterator();
  }

  @Override
  public Map asMap() {
    return map;
  }
}
