package com.norriren.component.webapp_api.interfaces;

import java.io.File;

/** Resolves a web app's file id (a ttfile:// path) to a local file it may share. */
public interface IWebAppShareFileResolverService {
    ResolveResult resolve(String fileId);

    /** The local file, or why there is none. */
    final class ResolveResult {
        public enum ErrorType {
            NOT_FOUND,
            NOT_FILE,
            CANNOT_READ,
            INTERNAL_ERROR
        }

        private final File file;
        private final ErrorType errorType;

        private ResolveResult(File file, ErrorType errorType) {
            this.file = file;
            this.errorType = errorType;
        }

        public static ResolveResult createSuccess(File file) {
            return new ResolveResult(file, null);
        }

        public static ResolveResult createError(ErrorType errorType) {
            return new ResolveResult(null, errorType);
        }

        public boolean isSuccess() {
            return file != null;
        }

        public File getFile() {
            return file;
        }

        public ErrorType getErrorType() {
            return errorType;
        }
    }
}
