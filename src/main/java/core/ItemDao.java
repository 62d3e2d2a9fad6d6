/*
 * Exposes app and shortcut ids as sets, with a separate rank setter for each kind. Only apps can
 * be read back in rank order.
 */
package core;

import java.util.List;
import java.util.Set;

/** The launcher items' places: the ranks of apps and shortcuts. */
public interface ItemDao {
    Set<Long> appIds();

    Set<Long> shortcutIds();

    void setAppRank(long id, int rank);

    void setShortcutRank(long id, int rank);

    /** The app ids, lowest rank first. */
    List<Long> appIdsByRank();
}
