/*
 * Builds file paths inside the data directory that the app context's FileService provides, and
 * wraps paths as TTFile objects. Each path lookup first gets the FileService, fails with
 * NullPointerException if it is absent, and creates the directory if needed.
 */
package richtext6;

import com.bytedance.ee.lark.infra.foundation.log.AppBrandLogger;
import com.bytedance.ee.lark.infra.foundation.utils.FileUtils2;
import com.bytedance.ee.lark.infra.sandbox.context.IAppContext;
import com.ss.android.lark.openplatform.common.file.FileService;
import com.ss.android.lark.openplatform.common.file.TTFile;

import java.io.File;

/**
 * 富文本文件、文件路径相关的工具类
 */
public class RichTextFileUtil {

    /**
     * The missing service is logged and then rethrown as NullPointerException, and that exception
     * is what callers declare.
     */
    private static FileService getFileService(IAppContext context) throws NullPointerException {
        FileService fileService = context.findServiceByInterface(FileService.class);
        if (fileService == null) {
            AppBrandLogger.e("RichTextFileUtil", "fileService is null");
            throw new NullPointerException("IFileService is null");
        }
        return fileService;
    }

    /**
     * 获取数据目录下的子文件路径，目录不存在时先创建
     *
     * @param context 当前上下文，不能为空
     * @param biz     子文件名
     * @return 子文件的绝对路径
     * @throws NullPointerException 上下文找不到文件服务时抛此异常
     */
    public static String getRichTextCachePath(IAppContext context, String biz) throws NullPointerException {
        File dir = getFileService(context).getDataDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The returned absolute path is the child named biz under the data directory.
        return FileUtils2.createChildFile(dir, biz).getAbsolutePath();
    }

    public static TTFile createTtFile(String path) throws NullPointerException {
        return TTFile.factory.create(path);
    }
}
