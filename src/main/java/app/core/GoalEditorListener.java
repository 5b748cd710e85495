/*
 * Callback that receives the goal edit dialog when a goal has been edited.
 */
package app.core;

import com.allato.rci.rciinvestidor.ui.logged.goals.create_edit.CreateEditGoalDialog;

public interface GoalEditorListener {
  void onGoalEdited(CreateEditGoalDialog goal);
}
