// Stand-in for videoeffect (not served here): the filter list, names, icons and filters.
package com.marvhong.videoeffect.helper;

import com.marvhong.videoeffect.GlFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilterHelper {
    public static List<FilterType> getFilterList() {
        return new ArrayList<>(Arrays.asList(FilterType.values()));
    }

    public static int getFilterIcon(FilterType type) {
        return type.icon;
    }

    public static String getFilterName(FilterType type) {
        return type.title;
    }

    public static GlFilter createFilter(FilterType type) {
        return new GlFilter(type);
    }
}
