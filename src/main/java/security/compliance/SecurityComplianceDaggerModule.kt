/*
 * Declares a Dagger module whose companion hands out the FileAppealModule returned by
 * FileAppealModule.getInstance().
 */
package security.compliance

import dagger.Module
import di.presenter.FileAppealModule

/**
 * 安全合规模块Dagger注册
 */
@Module
abstract class SecurityComplianceDaggerModule {

    companion object ModuleCompanion {

        fun getFileAppealModule(): FileAppealModule = FileAppealModule.getInstance()
    }
}
