package tai.mengzhu.circle.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.entity.ArticleModel;

/**
 * Reads articles from the bundled data.db asset, copying it into the app's databases directory the
 * first time.
 */
public class ArticleDatabase {

    /**
     * Returns an empty list when the datamodel table has no rows or the database can't be copied.
     */
    public static List<ArticleModel> loadArticles() {
        SQLiteDatabase sqlLiteDataBase = new ArticleDatabase().openOrCopyDatabase(App.getContext());
        if (sqlLiteDataBase == null) {
            return new ArrayList<>();
        }
        Cursor cursor = sqlLiteDataBase.rawQuery("select * from datamodel", null);
        List<ArticleModel> list = new ArrayList<>();
        if (cursor.moveToFirst()) {  //游标移到第一条记录准备获取数据
            do {
                ArticleModel model = new ArticleModel();

                int titleIndex = cursor.getColumnIndex("title");
                model.title = cursor.getString(titleIndex);
                int imgIndex = cursor.getColumnIndex("img");
                model.img = cursor.getString(imgIndex);
                int contentIndex = cursor.getColumnIndex("content");
                // The content column is stored in the model's url field, not in a content field.
                model.url = cursor.getString(contentIndex);
                list.add(model);

            } while (cursor.moveToNext());
        }

        if (cursor != null && !cursor.isClosed()) {//判断游标是否已关闭
            cursor.close();
            sqlLiteDataBase.close();
        }
        return list;
    }

    public SQLiteDatabase openOrCopyDatabase(Context context) {

        //存放路径
        String dataBaseDir = context.getDatabasePath("data.db").getParent();
        String dataBasePath = dataBaseDir + "/data.db";

        //需要弄成个文件
        File file = new File(dataBasePath);
        // An existing file is opened as is, so a changed data.db in assets never replaces a copy
        // made earlier.
        if (file.exists()) {
            //存在该数据库
            Log.i("test", "存在数据库");
            SQLiteDatabase sqLiteDatabase = SQLiteDatabase.openOrCreateDatabase(file, null);
            return sqLiteDatabase;
        }

        File pathStr = new File(dataBaseDir);
        Log.i("test", "pathStr=" + pathStr);

        // mkdir returns false when the directory already exists; the result is only logged and the
        // copy goes ahead either way.
        boolean mkDir = pathStr.mkdir();//创建数据库目录
        Log.i("test", mkDir ? "创建成功" : "创建失败");

        InputStream open = null;
        try {
            open = context.getAssets().open("data.db");//放进输入流
            Log.i("test", open + "");

            // The copy is written beside the database and renamed only when complete, so a failed
            // copy never leaves a truncated data.db.
            // After a successful copy the file exists, so the recursive call at the end takes the
            // opening branch and recurses only once.
            File tmp = new File(dataBasePath + ".tmp");
            FileOutputStream fos = new FileOutputStream(tmp);
            byte b[] = new byte[1024];
            int length = -1;
            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            while ((length = open.read(b)) > 0) {
                fos.write(b, 0, length);
            }
            //将流中剩下的数据写进去当前的数据库
            fos.flush();
            fos.close();
            open.close();
            if (!tmp.renameTo(file)) {
                throw new IOException("Could not rename " + tmp + " to " + file);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A failed copy returns null instead of a database, and the caller must handle that.
            return null;
        }
        //递归调用自己，打开数据库
        return this.openOrCopyDatabase(context);
    }
}
