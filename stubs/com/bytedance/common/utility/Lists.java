// Stand-in for the maker's common utility SDK's list helpers.
package com.bytedance.common.utility;

import java.util.Collection;

public final class Lists {
    private Lists() {
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
