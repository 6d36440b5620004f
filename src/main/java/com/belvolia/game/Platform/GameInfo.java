package com.belvolia.game.Platform;

import com.belvolia.game.Platform.Common.Category;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GameInfo implements Serializable{
    private String gameId;
    private String platform;
    private String gameName;
    private String author;
    private String subtitle;
    private String description;
    private boolean recommended = false;
    private boolean popular = false;
    private boolean latest = false;
    private Integer score;
    private Date publishDate;
    private String iconUrl;
    private String imageUrl;

    public String getScreenshotUrl() {
        return screenshotUrl == null ? "" : screenshotUrl;
    }

    public void setScreenshotUrl(String screenshotUrl) {
        this.screenshotUrl = screenshotUrl;
    }

    private String  screenshotUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    private String downloadUrl;

    public Category getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = Category.fromName(category);
    }

    private Category category;

    private List screenshots = new ArrayList<>();

    public List getScreenshots() {
        return this.screenshots;
    }

    public boolean isHighScore()
    {
        return this.getScore() > 200;
    }

    public Long getPopularity() {
        Long popularity = 0L;

        try {
            Date today = new Date();
            long dis = today.getTime() - this.getPublishDate().getTime();
            dis = dis / 1000;
            dis = dis / 60;
            dis = dis / 60;
            dis = dis / 24;
            popularity = dis * getScore();
        } catch (Exception err) {

        }

        return popularity;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getScreenshot(int i) {
        //返回第 i 张截图，不存在或为空时返回默认图片
        return (screenshots.size() > i)
                && this.isBlank((String) screenshots.get(i)) == false ? (String) screenshots
                .get(i) : "http://images.gameportal.example/images/NoPicture.png";
    }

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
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

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }

    public boolean isPopular() {
        return popular;
    }

    public void setPopular(boolean popular) {
        this.popular = popular;
    }

    public boolean isLatest() {
        return latest || recommended;
    }
}
