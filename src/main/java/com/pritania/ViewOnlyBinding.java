/*
 * Base for bindings that have no variables. The constructor passes zero observed fields to
 * ViewDataBinding and registers this binding on its root view. Every binding hook answers that
 * there is nothing to bind, observe or execute.
 */
package com.pritania;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the hand-written bindings whose layouts bind no variable: a binding only holds the
 * views of its layout, looked up once when the mapper makes it, and has nothing to rebind.
 */
public abstract class ViewOnlyBinding extends ViewDataBinding {

    protected ViewOnlyBinding(DataBindingComponent component, View root) {
        // Zero local field ids, because no observable is ever watched.
        super(component, root, 0);
        // The root's "layout/<name>_0" tag has served the mapper; the binding takes its place.
        root.setTag(null);
        // Registering on the root lets DataBindingUtil find this binding from the view later; the
        // tag is cleared just before so it cannot be read as a layout tag again.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that this binding does not know the variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since no field can become dirty without variables or observables.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
