/*
 * Flat holder for one vote entry: unlike most sibling beans it has no DataBean wrapper, so the
 * list elements are VoteListBean itself.
 */
package com.fendarel.severalmedia.bean;

/**
 * Element of voteOpen/vote/list. startAt/endAt are epoch milliseconds.
 */
public class VoteListBean {

    private int id;
    private String title;
    private int clickCount;
    /**
     * Both bounds are long and default to 0 when absent; nothing here checks that startAt comes
     * before endAt.
     */
    private long startAt;
    private long endAt;
    /**
     * thumb is stored as given; no base address is added here.
     */
    private String thumb;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public long getStartAt() {
        return startAt;
    }

    public void setStartAt(long startAt) {
        this.startAt = startAt;
    }

    public long getEndAt() {
        return endAt;
    }

    public void setEndAt(long endAt) {
        this.endAt = endAt;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
