package node;

/**
 * A node of a linked structure; MiscHelper keeps two of them.
 */
public interface Node {
}
