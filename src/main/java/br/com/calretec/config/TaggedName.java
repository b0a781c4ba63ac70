/*
 * A plain holder for a name and a list of tags; the list is stored and returned as given, without
 * copying.
 */
package br.com.calretec.config;

import java.util.List;

public class TaggedName {
    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String name;
    private List<String> tags;
}
