// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: a plain stand-in
// with no ad service behind it; each load answers on the main thread with one placeholder ad (a view showing
// "AD"). It pays nothing and decides nothing for the app.
package com.bytedance.sdk.openadsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * A dislike reason, possibly with second-level options.
 */
public class FilterWord {

    private final String id;
    private final String name;
    private final List<FilterWord> options = new ArrayList<>();

    public FilterWord(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void addOption(FilterWord option) {
        options.add(option);
    }

    public List<FilterWord> getOptions() {
        return options;
    }

    public boolean hasSecondOptions() {
        return !options.isEmpty();
    }
}
