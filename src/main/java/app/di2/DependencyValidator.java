/*
 * Checks a list of components before use. It indexes each provided type under a key and rejects a
 * type that two providers share unless the key is marked as multibinding. It then links each
 * required dependency to every node that provides it, and repeatedly removes nodes that nothing
 * depends on. If fewer nodes are removed than there are components, the nodes that are left get
 * reported in a DependencyCycleException.
 */
package app.di2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

final class DependencyValidator {
    static void validate(ArrayList components) {
        int removedCount = 0;
        HashMap providersByType = new HashMap(components.size());
        for (Component component : (ArrayList<Component>) components) {
            Node node = new Node(component);
            for (Class providedType : (Set<Class>) component.getProvidedTypes()) {
                // The key's flag is the negation of isSingleton, so a non-singleton component's
                // types go under multibinding keys that accept several providers.
                ComponentKey key = new ComponentKey(providedType, !component.isSingleton());
                if (!providersByType.containsKey(key)) {
                    providersByType.put(key, new HashSet());
                }
                Set providers = (Set) providersByType.get(key);
                // Example: two singleton components providing the same type share one key with
                // multibinding false, so the second one throws here.
                if (!providers.isEmpty() && !key.multibinding) {
                    throw new IllegalArgumentException(String.format("Multiple components provide %s.", providedType));
                }
                providers.add(node);
            }
        }
        for (Set nodes : (Collection<Set>) providersByType.values()) {
            for (Object element : nodes) {
                Node node = (Node) element;
                // Optional dependencies are skipped. A required dependency with no registered
                // provider stays unlinked without error.
                for (Dependency dependency : node.getComponent().getDependencies()) {
                    if (dependency.isRequired()) {
                        Set dependencyProviders = (Set) providersByType.get(new ComponentKey(dependency.getType(), dependency.isMultibinding()));
                        if (dependencyProviders != null) {
                            for (Object providerElement : dependencyProviders) {
                                Node provider = (Node) providerElement;
                                node.addDependency(provider);
                                provider.addDependent(node);
                            }
                        }
                    }
                }
            }
        }
        // A component providing several types sits in several sets, so the HashSet counts each
        // node only once.
        HashSet allNodes = new HashSet();
        for (Set values : (Collection<Set>) providersByType.values()) {
            allNodes.addAll(values);
        }
        // Topological sort: repeatedly take nodes nothing depends on; leftovers form a cycle.
        HashSet processed = new HashSet();
        for (Object element : allNodes) {
            Node node = (Node) element;
            if (node.hasNoDependents()) {
                processed.add(node);
            }
        }
        // Removing a node takes it out of each dependency's dependent set, and a dependency
        // becomes ready once its last dependent is gone.
        while (!processed.isEmpty()) {
            Iterator it = processed.iterator();
            Object next = it.next();
            Node node = (Node) next;
            processed.remove(node);
            removedCount++;
            for (Object dependencyElement : node.getDependencies()) {
                Node dependency = (Node) dependencyElement;
                dependency.removeDependent(node);
                if (dependency.hasNoDependents()) {
                    processed.add(dependency);
                }
            }
        }
        // Example: if A requires B and B requires A, both have a dependent, so nothing starts
        // ready, removedCount stays 0, and both are reported.
        if (removedCount != components.size()) {
            ArrayList cycle = new ArrayList();
            Iterator it = allNodes.iterator();
            while (it.hasNext()) {
                Node node = (Node) it.next();
                // A leaf that a cycle member depends on keeps its dependents but has no
                // dependencies, so it is left out of the report.
                if (!node.hasNoDependents() && !node.hasNoDependencies()) {
                    cycle.add(node.getComponent());
                }
            }
            throw new DependencyCycleException(cycle);
        }
    }

    /**
     * Graph vertex for one component. The dependencies set holds the nodes it requires, and the
     * dependents set holds the nodes that require it. Only the dependents set shrinks during the
     * sort.
     */
    private static final class Node {
        private final HashSet dependencies = new HashSet();
        private final HashSet dependents = new HashSet();
        private final Component<?> component;

        Node(Component<?> component) {
            this.component = component;
        }

        final void addDependency(Node dependency) {
            this.dependencies.add(dependency);
        }

        final void addDependent(Node dependent) {
            this.dependents.add(dependent);
        }

        final Component<?> getComponent() {
            return this.component;
        }

        final HashSet getDependencies() {
            return this.dependencies;
        }

        final boolean hasNoDependencies() {
            return this.dependencies.isEmpty();
        }

        final boolean hasNoDependents() {
            return this.dependents.isEmpty();
        }

        final void removeDependent(Node dependent) {
            this.dependents.remove(dependent);
        }
    }

    /**
     * Map key that pairs a type with the multibinding flag; equals and hashCode both use the two
     * fields.
     */
    private static final class ComponentKey {
        private final Class<?> type;
        private final boolean multibinding;

        ComponentKey(Class<?> type, boolean multibinding) {
            this.type = type;
            this.multibinding = multibinding;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj instanceof ComponentKey) {
                ComponentKey other = (ComponentKey) obj;
                if (other.type.equals(this.type) && other.multibinding == this.multibinding) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return (this.type.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(this.multibinding).hashCode();
        }
    }
}
