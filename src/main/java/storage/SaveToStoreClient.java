/*
 * Implements SaveToStoreApi by turning a DriveRequest into protobuf requests and sending them
 * asynchronously through SdkSender: saving a file to the nut store or the space store, or fetching
 * a nut-store preview URL. Each method copies the request name and adds type and source type only
 * when a type is present. It also hands SdkSender a parser that turns the response bytes into the
 * string delivered to driveRequest.callback.
 */
package storage;

import android.text.TextUtils;

import com.bytedance.ee.bear.contract.drive.DriveRequest;
import com.bytedance.lark.pb.basic.v1.Command;
import com.bytedance.lark.pb.media.v1.GetNutStoreFilePreviewUrlRequest;
import com.bytedance.lark.pb.media.v1.GetNutStoreFilePreviewUrlResponse;
import com.bytedance.lark.pb.media.v1.SaveToNutStoreRequest;
import com.bytedance.lark.pb.media.v1.SaveToSpaceStoreRequest;
import com.bytedance.lark.pb.media.v1.SaveToSpaceStoreResponse;
import com.ss.android.lark.chat.entity.message.Message;
import com.ss.android.lark.sdk.SdkSender;
import api.SaveToStoreApi;
import config.PlusMenuConfig;
import service.StoreService;

import java.io.IOException;

public class SaveToStoreClient implements SaveToStoreApi {

    private StoreService service;

    public SaveToStoreClient() {
        this.service = PlusMenuConfig.getStoreService();
    }

    /**
     * Decodes a space-store save response and returns its file token; an IOException from
     * malformed bytes propagates into SdkSender's parsing.
     */
    private static String parseFileToken(byte[] data) throws IOException {
        SaveToSpaceStoreResponse response = SaveToSpaceStoreResponse.ADAPTER.decode(data);
        return response.file_token;
    }

    /**
     * token is put into the request as given; saveToNutStore passes its fileName argument here.
     */
    private void sendSaveToNutStore(String token, DriveRequest driveRequest) {
        SaveToNutStoreRequest.Builder reqBuilder = new SaveToNutStoreRequest.Builder()
                .name(driveRequest.name)
                .token(token);
        // Without an explicit code the message source type is used
        int sourceTypeValue = driveRequest.code == null ? Message.SourceType.TYPE_FROM_MESSAGE.getNumber() : driveRequest.code;
        // Source type and type are set together and only when type is non-empty, so a request with
        // code 7 but no type carries neither. With a type and a null code, the TYPE_FROM_MESSAGE
        // number is sent.
        if (!TextUtils.isEmpty(driveRequest.type)) {
            reqBuilder.sourceType(com.bytedance.lark.pb.basic.v1.Message.SourceType.fromValue(sourceTypeValue))
                    .type(driveRequest.type);
        }
        SdkSender.asynSendRequestNonWrap(Command.SAVE_TO_NUT_STORE, reqBuilder, driveRequest.callback, new SdkSender.IParser<String>() {
            @Override
            public String parse(byte[] bytes) throws IOException {
                // The response bytes are ignored; any reply that reaches the parser yields this
                // fixed string.
                return "success";
            }
        });
    }

    @Override
    public void getPrinoNexUrl(DriveRequest driveRequest) {
        // Unlike the save requests, no token is set; the file is identified by name plus, when
        // present, type and source type.
        GetNutStoreFilePreviewUrlRequest.Builder reqBuilder = new GetNutStoreFilePreviewUrlRequest.Builder()
                .name(driveRequest.name);
        int sourceTypeValue = driveRequest.code == null ? Message.SourceType.TYPE_FROM_MESSAGE.getNumber() : driveRequest.code;
        if (!TextUtils.isEmpty(driveRequest.type)) {
            reqBuilder.sourceType(com.bytedance.lark.pb.basic.v1.Message.SourceType.fromValue(sourceTypeValue))
                    .type(driveRequest.type);
        }
        SdkSender.asynSendRequestNonWrap(Command.GET_NUT_STORE_FILE_PREVIEW_URL, reqBuilder, driveRequest.callback, new SdkSender.IParser<String>() {
            @Override
            public String parse(byte[] data) throws IOException {
                // The callback receives the url field of the decoded response.
                GetNutStoreFilePreviewUrlResponse response = GetNutStoreFilePreviewUrlResponse.ADAPTER.decode(data);
                return response.url;
            }
        });
    }

    @Override
    public void saveToNutStore(String fileName, DriveRequest driveRequest) {
        // fileName becomes the request token, not its name; the name still comes from
        // driveRequest.name.
        sendSaveToNutStore(fileName, driveRequest);
    }

    @Override
    public void saveToSpaceStore(DriveRequest driveRequest, String fileName, String parentNode, String ownType) {
        SaveToSpaceStoreRequest.RequestBuilder2 reqBuilder = new SaveToSpaceStoreRequest.RequestBuilder2()
                .name(driveRequest.name)
                .fileName(fileName)
                .parentNode(parentNode);
        int sourceTypeValue = driveRequest.code == null ? Message.SourceType.TYPE_FROM_MESSAGE.getNumber() : driveRequest.code;
        // The ownType check that follows is a separate if, not an else: ownType is added whenever
        // it is non-null, whatever type holds.
        if (!TextUtils.isEmpty(driveRequest.type)) {
            reqBuilder.type(driveRequest.type)
                    .sourceType(com.bytedance.lark.pb.basic.v1.Message.SourceType.fromValue(sourceTypeValue));
        } if (ownType != null ) {
            reqBuilder.ownType(ownType);
        }
        // The callback receives the file token decoded from the response.
        SdkSender.asynSendRequestNonWrap(Command.SAVE_TO_SPACE_STORE, reqBuilder, driveRequest.callback, bytes -> parseFileToken(bytes));
    }
}
