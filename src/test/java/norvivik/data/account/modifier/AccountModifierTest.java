/*
 * Checks that the user and role modifiers build account values through chained setters that return
 * the modifier, with a final getter handing back the built User or Role. It also checks that
 * giving either modifier an Id whose qualifier belongs to the other type throws
 * IllegalArgumentException.
 */
package norvivik.data.account.modifier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import norvivik.data.account.immutable.Role;
import norvivik.data.account.immutable.User;
import norvivik.data.common.immutable.Id;

class AccountModifierTest {

    @Test
    void changesUsersAndRoles() {
        User user = new UserModifier(new User("alice", "Alice")).setName("Alice Smith").getUser();
        assertEquals(new Id("User", "alice"), user.getId());
        assertEquals("Alice Smith", user.getName());

        Role role = new RoleModifier().setId(new Id("Role", "Clerk")).setName("Clerk").setDescription("Books orders").getRole();
        assertEquals(new Role(new Id("Role", "Clerk"), "Books orders"), role);
        // copy() returns a base type, hence the cast; the copied role must still carry the
        // description that was set.
        assertEquals("Books orders", ((Role) role.copy()).getDescription());
    }

    @Test
    void refusesAnIdOfAnotherQualifier() {
        assertThrows(IllegalArgumentException.class, () -> new UserModifier().setId(new Id("Role", "alice")));
        assertThrows(IllegalArgumentException.class, () -> new RoleModifier().setId(new Id("User", "Clerk")));
    }
}
