/*
 * Checks the workbench API's request paths and its status parser. No server answers in tests, so
 * each call fails with a 503 whose message names the path it tried. That lets the path be checked
 * from the error: add puts the table id before "add", and status puts it before
 * "workbench/status". The parser reads isAdded from data; a missing field, a missing data or text
 * that is not JSON all read as not added, while null input gives a null status.
 */
package renvilix

import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.renvilix.workbench.WorkBenchStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WorkbenchApiTest {
    @Test
    fun addingATableToTheWorkbenchGoesToTheServerStandInWhichAnswersUnavailable() {
        // .test() subscribes an RxJava test observer; the single error it holds is the failed
        // request.
        val error = RenvilixWorkbenchApi.addToWorkbench("Sales", "tbl1", "t1", null).test().errors().single()
        error as NetService.HttpErrorException
        assertEquals(503, error.code)
        assertEquals("No server for /space/api/renvilix/workbench/tbl1/add", error.message)
        val status = RenvilixWorkbenchApi.getWorkbenchStatus("tbl1").test().errors().single()
        assertEquals("No server for /space/api/renvilix/tbl1/workbench/status", status.message)
    }

    @Test
    fun theWorkbenchStatusIsReadFromTheAnswersDataAndAnUnreadableAnswerIsNotAdded() {
        val parser = WorkbenchStatusParser()
        assertEquals(WorkBenchStatus(true), parser.parse("""{"data":{"isAdded":true}}"""))
        assertEquals(WorkBenchStatus(false), parser.parse("""{"data":{}}"""))
        assertEquals(WorkBenchStatus(false), parser.parse("""{"code":0}"""))
        assertEquals(WorkBenchStatus(false), parser.parse("not json"))
        assertEquals(WorkBenchStatus(null), parser.parse(null))
    }
}
