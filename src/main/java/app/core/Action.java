/*
 * Declares an abstract command whose subclasses implement execute() to perform one operation.
 */
package app.core;

public abstract class Action {

  public abstract void execute();
}
