/*
 * Holds toolbar settings for a page: a title plus flags for a back button and two spinners. It
 * only stores and returns values, and toString prints all four for logging.
 */
package html5.entity;

import androidx.annotation.Keep;

/**
 * excluded from obfuscation
 */
@Keep
public class ToolbarMenu{

    /**title :
     * hasBack : true
     * hasMillionSpinner : false
     * hasOptionalSpinner : true
     * */
    private String title;
    private boolean hasBack;
    private boolean hasMillionSpinner;
    private boolean hasOptionalSpinner;

    /**
     * Takes the three flags first and the title last, unlike the field order where title comes
     * first. Positional calls must therefore put the title at the end.
     */
    public ToolbarMenu(boolean hasBack, boolean hasMillionSpinner, boolean hasOptionalSpinner, String title) {
        this.hasBack = hasBack;
        this.hasMillionSpinner = hasMillionSpinner;
        this.hasOptionalSpinner = hasOptionalSpinner;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Because the name is is plus hasBack, standard bean naming reads this getter as a boolean
     * property called hasBack.
     */
    public boolean isHasBack() {
        return hasBack;
    }

    public boolean isHasMillionSpinner() {
        return hasMillionSpinner;
    }

    public boolean isHasOptionalSpinner() {
        return hasOptionalSpinner;
    }

    public void setHasBack(boolean hasBack) {
        this.hasBack = hasBack;
    }

    public void setHasMillionSpinner(boolean hasMillionSpinner) {
        this.hasMillionSpinner = hasMillionSpinner;
    }

    public void setHasOptionalSpinner(boolean hasOptionalSpinner) {
        this.hasOptionalSpinner = hasOptionalSpinner;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "ToolbarMenu{" +
                "title='" + title + '\'' +
                ", hasBack=" + hasBack +
                ", hasMillionSpinner=" + hasMillionSpinner +
                ", hasOptionalSpinner=" + hasOptionalSpinner +
                '}';
    }
}
