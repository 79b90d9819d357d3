/*
 * Turns dotted version strings into comparable integers and decides whether a newer release
 * exists. isUpdateNeeded parses both strings through parseVersionCode, which weights the first
 * three numbers by 10000, 100 and 1. A parse failure or an empty recent version yields false
 * rather than an exception.
 */
package app.version;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Regex;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import app.log.DebugLog;

public final class VersionCheck {
    // Packs up to three dot-separated parts into one number, two decimal digits per part; trailing empty parts are dropped.
    public static int parseVersionCode(String versionName) {
        Intrinsics.checkNotNullParameter(versionName, "versionName");
        // Limit 0 keeps every piece, including empty ones, so the loop below trims the empty tail
        // itself.
        List<String> parts = new Regex("\\.").split(versionName, 0);
        Collection keptParts = CollectionsKt.emptyList();
        if (!parts.isEmpty()) {
            ListIterator<String> listIterator = parts.listIterator(parts.size());
            // Scans from the end for the last non-empty part; if there is none, as for "",
            // keptParts stays empty and the result is 0.
            while (listIterator.hasPrevious()) {
                if (listIterator.previous().length() != 0) {
                    // After previous(), nextIndex() is that part's index, so count is how many
                    // leading parts to keep: "1.2.." splits to [1, 2, "", ""] and gives 2.
                    int count = listIterator.nextIndex() + 1;
                    if (count < 0) {
                        throw new IllegalArgumentException("Requested element count " + count + " is less than zero.");
                    }
                    if (count == 0) {
                        keptParts = CollectionsKt.emptyList();
                    } else if (count >= parts.size()) {
                        keptParts = CollectionsKt.toList(parts);
                    } else if (count == 1) {
                        if (parts.isEmpty()) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        keptParts = CollectionsKt.listOf(parts.get(0));
                    } else {
                        ArrayList<String> kept = new ArrayList<>(count);
                        Iterator<String> it = parts.iterator();
                        int taken = 0;
                        while (it.hasNext()) {
                            kept.add(it.next());
                            if (++taken == count) {
                                break;
                            }
                        }
                        keptParts = CollectionsKt.optimizeReadOnlyList(kept);
                    }
                    break;
                }
            }
        }
        String[] versionArray = (String[]) keptParts.toArray(new String[0]);
        int versionCode = 0;
        // Always runs three rounds so missing parts count as zero: "1.2" gives 10200 and "1.2.3"
        // gives 10203; parts after the third are ignored.
        for (int i = 0; i < 3; i++) {
            versionCode *= 100;
            if (i < versionArray.length) {
                // A non-numeric part throws NumberFormatException, which isUpdateNeeded catches.
                Integer num = Integer.valueOf(versionArray[i]);
                Intrinsics.checkNotNullExpressionValue(num, "valueOf(versionArray[i])");
                versionCode += num.intValue();
            }
        }
        return versionCode;
    }

    public static boolean isUpdateNeeded(String currentVer, String recentVer) {
        // Runs outside the try, so a null currentVer throws instead of returning false.
        Intrinsics.checkNotNullParameter(currentVer, "currentVer");
        int recentVersionCode;
        int currentVersionCode;
        try {
            if (TextUtils.isEmpty(recentVer)) {
                return false;
            }
            recentVersionCode = parseVersionCode(recentVer);
            currentVersionCode = parseVersionCode(currentVer);
        } catch (Exception e) {
            DebugLog.logger.error(e, e.toString());
            return false;
        }
        DebugLog.logger.debug("isUpToDate. recent:" + recentVersionCode + ", current:" + currentVersionCode);
        // True only when current is strictly lower, so equal versions need no update.
        return currentVersionCode < recentVersionCode;
    }
}
