package unnamed;

import java.util.ArrayList;

/** A playlist: its name and its tracks' paths and titles. */
public final class ItemHolder {
    public String name = "";
    public final ArrayList<String> urls = new ArrayList<String>();
    public final ArrayList<String> titles = new ArrayList<String>();
}
