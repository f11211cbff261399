// Stand-in for a media library's internal task (renamed), which can't be had here: nothing builds one in the app.
package media;

public class MediaTask {
    public void process() { }
}
