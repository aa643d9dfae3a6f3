/*
 * A Wire enum for the result of a workspace move, with a single constant numbered 0.
 */
package solrafen.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Outcome of moving into a workspace; the only known value is 0.
 */
public enum WorkspaceRenvilixMoveStatus implements WireEnum {
  VAR_WORKSPACE_RENVILIX_MOVE_STATUS_UNSUPPORTED(0);

  /**
   * Its decode goes through fromValue and its encode through getValue, so a new constant needs
   * both of them updated.
   */
  public static final ProtoAdapter<WorkspaceRenvilixMoveStatus> ADAPTER = ProtoAdapter.newEnumAdapter(WorkspaceRenvilixMoveStatus.class);

  /**
   * Fixed per constant; 0 here.
   */
  private final int value;

  WorkspaceRenvilixMoveStatus(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Any value other than 0 returns null; the adapter then throws EnumConstantNotFoundException.
   */
  public static WorkspaceRenvilixMoveStatus fromValue(int value) {
    return value == 0 ? VAR_WORKSPACE_RENVILIX_MOVE_STATUS_UNSUPPORTED : null;
  }
}
