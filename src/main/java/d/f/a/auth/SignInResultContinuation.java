package d.f.a.auth;

public abstract class SignInResultContinuation implements d.g.b.b.m.a<d.g.b.b.a.a.d.b, d.g.b.b.m.h<d.g.d.q.e_2>> {

}
