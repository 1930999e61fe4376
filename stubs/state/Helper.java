// Stand-in for a renamed library helper bound to its owner.
package state;

public final class Helper {
    public final Owner owner;

    public Helper(Owner owner) {
        this.owner = owner;
    }
}
