package share.file;

import com.bytedance.ee.lark.infra.sandbox.context.IAppContext;
import com.norriren.component.webapp_api.interfaces.IWebAppShareFileResolverService;
import com.ss.android.lark.openplatform.common.file.FileOpContext;
import com.ss.android.lark.openplatform.common.file.TTFile;
import com.ss.android.lark.openplatform.common.file.TTFileError;
import com.ss.android.lark.openplatform.common.file.TTFileException;
import com.ss.android.lark.openplatform.common.file.TTFileOperations;

import java.io.File;

import appservice.AbstractAppService;

public class ShareFileResolver extends AbstractAppService implements IWebAppShareFileResolverService {
    public ShareFileResolver(IAppContext appContext) {
        super(appContext);
    }

    @Override
    public void release() {

    }

    @Override
    public ResolveResult resolve(String fileId) {
        TTFileOperations fileOperations = getAppContext().findServiceByInterface(TTFileOperations.class);
        if (fileOperations == null) {
            return ResolveResult.createError(ResolveResult.ErrorType.INTERNAL_ERROR);
        }

        try {
            File file = fileOperations.toLocalFile(new TTFile(fileId), new FileOpContext(null, "share"));
            if (file != null && file.exists()) {
                if (!file.isFile()) {
                    return ResolveResult.createError(ResolveResult.ErrorType.NOT_FILE);
                } else if (!file.canRead()) {
                    return ResolveResult.createError(ResolveResult.ErrorType.CANNOT_READ);
                }
                return ResolveResult.createSuccess(file);
            }
            return ResolveResult.createError(ResolveResult.ErrorType.NOT_FOUND);
        } catch (TTFileException e) {
            if (e.getTtFileError() == TTFileError.READ_PERMISSION_DENIED) {
                return ResolveResult.createError(ResolveResult.ErrorType.CANNOT_READ);
            }
            return ResolveResult.createError(ResolveResult.ErrorType.NOT_FOUND);
        } catch (Throwable throwable) {
            return ResolveResult.createError(ResolveResult.ErrorType.INTERNAL_ERROR);
        }

    }
}
