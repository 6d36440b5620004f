/*
 * Serializable record for one game, with getters and setters for its text, URLs, flags, counts and
 * dates. A few getters add rules: the icon and page URLs read as empty strings when unset, and
 * getScreenshot falls back to a fixed placeholder image. isPlayedOften marks more than 200 plays a
 * day. getPopularity multiplies the whole days since publishing by the daily play count. The
 * category is stored as a Category parsed from its name.
 */
package com.belvolia.game.Platform;

import com.belvolia.game.Platform.Common.Category;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GameInfo implements Serializable{
    private String gameId;
    private String longDescription;
    private String gameName;
    private String title;
    private String shortDescription;
    private String gameSize;
    private boolean recommended = false;
    private boolean chinese = false;
    /**
     * Boxed, so it is null until set. isPlayedOften unboxes it and throws a NullPointerException
     * in that case, while getPopularity's catch turns the same case into 0.
     */
    private Integer playTimesOneDay;
    private Date publishDate;
    private String screenOrientation;
    private String pageUrl;

    public String getIconUrl() {
        return iconUrl == null ? "" : iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    private String iconUrl;

    public String getBackupImageUrl() {
        return backupImageUrl;
    }

    public void setBackupImageUrl(String backupImageUrl) {
        this.backupImageUrl = backupImageUrl;
    }

    private String backupImageUrl;

    public Category getCategory() {
        return category;
    }

    /**
     * Takes the category's name and stores the result of Category.fromName, so getCategory returns
     * the parsed value, not the string.
     */
    public void setCategory(String category) {
        this.category = Category.fromName(category);
    }

    private Category category;

    /**
     * Raw list of screenshot URL strings. getScreenshots returns this same list, so callers fill
     * it in place.
     */
    private List screenshots = new ArrayList<>();

    public List getScreenshots() {
        return this.screenshots;
    }

    public boolean isPlayedOften()
    {
        // The limit is strict: exactly 200 plays a day does not count as often.
        return this.getPlayTimesOneDay() > 200;
    }

    public Long getPopularity() {
        Long popularity = 0L;

        // Any failure in the calculation, such as a null publish date or play count, is swallowed
        // and leaves popularity at 0.
        try {
            Date today = new Date();
            // The age in milliseconds is cut to whole days by truncating divisions. For 3.5 days,
            // 302,400,000 ms becomes 302,400 s, then 5,040 min, then 84 h, then 3 days. At 150
            // plays a day that gives a popularity of 450.
            long dis = today.getTime() - this.getPublishDate().getTime();
            dis = dis / 1000;
            dis = dis / 60;
            dis = dis / 60;
            dis = dis / 24;
            popularity = dis * getPlayTimesOneDay();
        } catch (Exception err) {

        }

        return popularity;
    }

    public String getScreenOrientation() {
        return screenOrientation;
    }

    public void setScreenOrientation(String screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

    /**
     * Returns screenshot i only when the list has more than i entries and that entry is not empty.
     * With two screenshots, i = 2 gives the placeholder URL.
     */
    public String getScreenshot(int i) {
        //返回第 i 张截图，不存在或为空时返回默认图片
        return (screenshots.size() > i)
                && this.isBlank((String) screenshots.get(i)) == false ? (String) screenshots
                .get(i) : "http://images.gameportal.example/images/NoPicture.png";
    }

    /**
     * Only null and zero length count as blank; a string of spaces is not blank.
     */
    public boolean isBlank(String str) {
        if (str == null || str.length() == 0) {
            return true;
        }
        return false;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameSize() {
        return gameSize;
    }

    public void setGameSize(String gameSize) {
        this.gameSize = gameSize;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getPageUrl() {
        return pageUrl == null ? "" : pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getPlayTimesOneDay() {
        return playTimesOneDay;
    }

    public void setPlayTimesOneDay(Integer playTimesOneDay) {
        this.playTimesOneDay = playTimesOneDay;
    }

    public Date getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(Date date) {
        this.publishDate = date;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }

    public boolean isChinese() {
        return chinese;
    }

    public void setChinese(boolean chinese) {
        this.chinese = chinese;
    }

    public boolean isRecommended() {
        return recommended;
    }
}
