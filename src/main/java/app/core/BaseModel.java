/*
 * Abstract ModelBase subtype that adds no members of its own.
 */
package app.core;

public abstract class BaseModel extends ModelBase {

}
