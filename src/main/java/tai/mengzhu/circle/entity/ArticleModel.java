/*
 * Plain holder for one article row, filled by ArticleDatabase.loadArticles().
 */
package tai.mengzhu.circle.entity;

public class ArticleModel {
    public String title;
    public String img;
    public String url;
}
