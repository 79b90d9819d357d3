/*
 * Comparator whose mode, fixed at construction, picks what it compares: mode 0 orders Pick objects
 * by state and then update time, and any other mode compares the two arguments as Strings in
 * natural order.
 */
package app.parking.ui;

import com.kakao.parking.staff.data.model.Pick;
import com.kakao.parking.staff.data.model.PickState;

import java.util.Comparator;
import java.util.Date;

public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    /**
     * Mode 0: compares Pick objects.
     */
    public SortComparator() {
        this(0);
    }

    @Override
    public int compare(Object first, Object second) {
        switch (mode) {
            case 0:
                Pick firstPick = (Pick) first;
                Pick secondPick = (Pick) second;

                // A null state counts as ordinal 0, tying with the first PickState constant.
                int firstOrder = 0;
                int secondOrder = 0;

                PickState firstState = firstPick.getPickState();
                if (firstState != null) {
                    firstOrder = firstState.ordinal();
                }

                PickState secondState = secondPick.getPickState();
                if (secondState != null) {
                    secondOrder = secondState.ordinal();
                }

                // Lower ordinal sorts first: ordinals 2 and 0 give 2, so the first pick goes after
                // the second. Ordinals are small and non-negative, so the subtraction cannot
                // overflow.
                if (firstOrder - secondOrder != 0) {
                    return firstOrder - secondOrder;
                }
                // Same state: most recently updated first
                Date updatedAt = secondPick.getUpdatedAt();
                // A pick with no update time sorts after those that have one.
                return Comparator.<Date>nullsFirst(Comparator.naturalOrder()).compare(updatedAt, firstPick.getUpdatedAt());
            // Any mode other than 0 casts both arguments to String, so passing Picks in that mode
            // throws ClassCastException.
            default:
                return ((String) first).compareTo((String) second);
        }
    }
}
