package app.model;

/** A named link: a genre of the search tab, or a server of a movie ("Server 1" and its url). */
public class Genre {
    public String name;
    public String slug;
    public String url;
}
