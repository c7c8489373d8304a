/*
 * Walks a view hierarchy from a fixed root using an explicit stack instead of recursion. It either
 * prints the hierarchy as a text tree to standard output or returns the first view of an exact
 * class. printTree wraps each view in a ViewNode that records its parent, depth, sibling count and
 * position, and buildPrefix and print use these to draw the connector lines.
 */
package com.peltelin.driver.util;

import android.view.View;
import android.view.ViewGroup;

import java.util.Stack;

public class ViewTreeHelper {

    private final View rootView;

    private static final class ViewNode {
        public final ViewNode parent;
        public final View view;
        public final int depth;
        public final int childCount;
        /**
         * This is the position among siblings in print order, not the child's index in its parent,
         * and index childCount-1 marks the sibling printed last.
         */
        public final int index;

        public ViewNode(final ViewNode parent, final View view, final int depth,
                        final int childCount, final int index) {
            this.parent = parent;
            this.view = view;
            this.depth = depth;
            this.childCount = childCount;
            this.index = index;
        }

        public ViewNode[] getChildren() {
            if (view instanceof ViewGroup) {
                final int childCount = ((ViewGroup)view).getChildCount();
                if (childCount > 0) {
                    final ViewNode[] children = new ViewNode[childCount];
                    // Child i gets index childCount-1-i because printTree pushes the array in
                    // order and so pops the last child first. With children A, B, C, C prints
                    // first with index 0 and A prints last with index 2, which gets the closing
                    // connector.
                    for (int i = childCount - 1, j = 0; i >= 0; i--, j++) {
                        children[i] = new ViewNode(this, ((ViewGroup)view).getChildAt(i), depth + 1,
                                childCount, j);
                    }
                    return children;
                }
            }
            return new ViewNode[0];
        }

        public StringBuilder buildPrefix() {
            final StringBuilder sb;
            // Recurses up through the ancestors, adding one four-character column for each
            // ancestor at depth 1 or deeper. The column is a bar if that ancestor still has
            // siblings printed after it, and blank otherwise.
            if (depth > 1) {
                sb = parent.buildPrefix();
                sb.append(parent.index + 1 >= parent.childCount ? " " : "│");
                sb.append("   ");
            } else {
                sb = new StringBuilder();
            }
            return sb;
        }

        public void print() {
            // The root prints only its class name, and depth-1 nodes get no prefix columns because
            // the root adds none.
            if (depth <= 0) {
                System.out.println(view.getClass().getSimpleName());
            } else {
                final StringBuilder sb = depth > 1 ? buildPrefix() : new StringBuilder();
                sb.append(index + 1 >= childCount ? "└" : "├");
                sb.append("── ");
                sb.append(view.getClass().getSimpleName());
                System.out.println(sb);
            }
        }
    }

    public ViewTreeHelper(final View rootView) {
        if (rootView == null) {
            throw new IllegalArgumentException("view is null");
        }
        this.rootView = rootView;
    }

    public void printTree() {
        final Stack<ViewNode> stack = new Stack<>();
        stack.push(new ViewNode(null, rootView, 0, 0, 0));
        while (!stack.isEmpty()) {
            final ViewNode node = stack.pop();
            node.print();
            for (final ViewNode child : node.getChildren()) {
                stack.push(child);
            }
        }
    }

    // Matches the exact class only, not subclasses.
    public <T extends View> T findViewByType(Class<T> clazz) {
        // Children are pushed in order, so the search is depth-first with the last child explored
        // first, and of several matches the one reached first in that order is returned.
        if (clazz == null) {
            return null;
        }
        final Stack<View> stack = new Stack<>();
        stack.push(rootView);
        while (!stack.isEmpty()) {
            final View view = stack.pop();
            if (view.getClass().equals(clazz)) {
                return (T)view;
            }
            if (view instanceof ViewGroup) {
                final int childCount = ((ViewGroup)view).getChildCount();
                for (int i = 0; i < childCount; i++) {
                    final View child = ((ViewGroup)view).getChildAt(i);
                    stack.push(child);
                }
            }
        }
        return null;
    }
}
