/*
 * Holds three public, mutable strings: a tab name and two descriptions, all set together by the
 * constructor.
 */
package app.events;

public class LabelTriple {
    public LabelTriple(String tabName,String tabDescription, String secondDescription) {
        this.tabName = tabName;
        this.tab_description = tabDescription;
        this.tab_Description = secondDescription;
    }

    public String tabName;
    public String tab_description;
    public String tab_Description;
}
