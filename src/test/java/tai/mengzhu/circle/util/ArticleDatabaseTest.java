/*
 * Tests ArticleDatabase.loadArticles(): the bundled data.db asset is copied into the app's
 * database folder on first use and read from there afterwards, and a failed copy gives an empty
 * list.
 */
package tai.mengzhu.circle.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import tai.mengzhu.circle.entity.ArticleModel;

@RunWith(RobolectricTestRunner.class)
public class ArticleDatabaseTest {

    @Test
    public void theAssetIsCopiedOnceAndItsRowsRead() {
        File copy = RuntimeEnvironment.getApplication().getDatabasePath("data.db");
        // No copy exists before the first load.
        assertFalse(copy.exists());
        List<ArticleModel> articles = ArticleDatabase.loadArticles();
        assertEquals(3, articles.size());
        assertEquals("剪辑入门：镜头的节奏", articles.get(0).title);
        assertEquals("https://example.com/img/1.jpg", articles.get(0).img);
        assertEquals("一段视频的节奏来自镜头的长短与切换。", articles.get(0).url);
        assertEquals("滤镜与氛围", articles.get(2).title);

        // Deleting a row in the copy and finding it gone on the next load shows the second load
        // reads the copy instead of copying the asset again.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.delete("datamodel", "title = ?", new String[]{articles.get(0).title});
        db.close();
        List<ArticleModel> again = ArticleDatabase.loadArticles();
        assertEquals(2, again.size());
        assertEquals("调色的三个步骤", again.get(0).title);
    }

    @Test
    public void aFailedCopyGivesNoArticles() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getDatabasePath("data.db").getParentFile();
        // Replacing the databases folder with a plain file makes the copy impossible.
        assertTrue(dir.delete() && dir.createNewFile());
        assertEquals(0, ArticleDatabase.loadArticles().size());
    }
}
