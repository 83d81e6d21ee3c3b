/*
 * Read-only holder pairing a name with a list of strings, exposed through getters.
 */
package com.privirel.offline;

import java.util.List;

public class PathBundle {
    private String name;
    private List<String> files;

    public List<String> getFiles() {
        // Returns the stored list itself, so caller edits change this bundle.
        return files;
    }

    public String getName() {
        return name;
    }
}
