/*
 * An empty subclass of c0.a_2 that adds no members of its own.
 */
package collect;

public class CollectBase extends c0.a_2 {

}
