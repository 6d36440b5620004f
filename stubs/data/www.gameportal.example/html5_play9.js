/* Stand-in for the portal's replacement of the game pages' ad script, served by stubs/StubServer.java. */
console.log("replacement ad script loaded");
