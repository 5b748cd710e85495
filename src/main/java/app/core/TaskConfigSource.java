/*
 * Supplies a task configuration and a task.
 */
package app.core;

public interface TaskConfigSource {

  TaskConfig getConfig();

  Task getTask();
}
