// Stand-in for the renamed component factory components.InstanceFactory: builds an instance from
// a dependency container.
package components;

public interface InstanceFactory {
    Object build(DependencyContainer container);
}
