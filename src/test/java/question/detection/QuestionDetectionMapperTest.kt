/*
 * Tests toResult, which turns a Gson-parsed detection reply into its result. Only the first of the
 * nested box groups and image groups survives, and the RPC code maps to its enum by number. Null
 * entries are dropped from the central index list. When the groups are absent, each becomes one
 * empty group, while a missing index list stays null.
 */
package question.detection

import com.google.gson.Gson
import com.valreria.camera.impl.edulibs.cameraapi.idl.RpcErrorCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class QuestionDetectionMapperTest {
    @Test
    fun aReplyKeepsOnlyItsFirstBoxAndImageGroupsAndReadsTheRpcCodeByNumber() {
        // The reply sends two box groups and two image groups, so the test can see the second of
        // each dropped. The null in CentralBoxIndexList is expected to be filtered out, which
        // leaves [0, 2].
        val reply = """{"TraceId":"t1","RpcCode":0,"QuestionBoxes":[{"items":[{"Pos":[{"x":1,"y":2}],
            "RotatedBoxData":{"centerX":5,"angle":30}}]},{"items":[{"Pos":[]}]}],
            "QuestionImages":[{"items":["a","b"]},{"items":["c"]}],"CentralBoxIndexList":[0,null,2],"detection_id":7}"""
        val result = toResult(Gson().fromJson(reply, GetQuestionDetectionPiecesResponse::class.java))

        assertEquals("t1", result.traceId)
        assertEquals(RpcErrorCode.SUCCESS, result.rpcCode)
        assertEquals(1, result.questionBoxes!!.size)
        val poly = result.questionBoxes!![0].single()
        assertEquals(2.0, poly.pos!![0].y, 0.0)
        assertEquals(30.0, poly.rotatedBoxData!!.angle!!, 0.0)
        assertEquals(listOf(listOf("a", "b")), result.questionImages)
        assertEquals(listOf(0, 2), result.centralBoxIndexList)
        assertEquals(7L, result.detectionId)
    }

    @Test
    fun missingGroupsBecomeOneEmptyGroupWhileAMissingIndexListStaysNull() {
        // Only RpcCode is present. The number 2 maps to SERVER_ERROR, just as 0 maps to SUCCESS in
        // the first test.
        val result = toResult(Gson().fromJson("""{"RpcCode":2}""", GetQuestionDetectionPiecesResponse::class.java))

        assertEquals(RpcErrorCode.SERVER_ERROR, result.rpcCode)
        assertEquals(listOf(emptyList<QuestionPoly>()), result.questionBoxes)
        assertEquals(listOf(emptyList<String>()), result.questionImages)
        assertNull(result.centralBoxIndexList)
    }
}
