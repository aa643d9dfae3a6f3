/*
 * Declares the storage operations for resource rows: insert one row, delete rows by base token, by
 * a four-part key, or by age together with a strategy or key, list the distinct base tokens, and
 * fetch one row by the four-part key.
 */
package renvilix.resource2;

import com.bytedance.ee.bear.renvilix.dao.resourcedata.RenvilixResourceData;

import java.util.List;

public interface RenvilixResourceDao {

    void insert(RenvilixResourceData renvilixResourceData);

    int deleteByBaseToken(String baseToken);

    int deleteByKey(String baseToken, String blockId, String resKey, String objToken);

    int deleteByTimestampAndStrategy(Long timestamp, int deleteStrategy);

    int deleteByTimestampAndResKey(Long timestamp, String resKey);


    List<String> getBaseTokens();


    RenvilixResourceData getResourceData(String baseToken, String blockId, String resKey, String objToken);
}
