/*
 * Subclasses Glide's RequestManager and adds nothing, so every request it starts runs through the
 * base class with the Glide instance, lifecycle and tree node it was given.
 */
package util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * The app's Glide request manager (the class Glide's annotation processor would generate).
 */
public class GlideRequests extends RequestManager {
    /**
     * All four arguments go straight to the base constructor; this class stores none of them
     * itself.
     */
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
