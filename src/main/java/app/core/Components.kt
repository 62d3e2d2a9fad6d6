/*
 * Declares empty component classes, and for five of them a ready-made dependency module. moduleOf
 * builds a Scope that holds one binding for the given class, whose factory makes an instance by
 * reflection through the class's no-argument constructor. Each of Component102 to Component106
 * builds its module once in its companion and hands that same Scope to every caller of module().
 */
package app.core

// The components ComponentRegistry binds, each a placeholder with no members of its own.

class Component1
class Component3
class Component4
class Component5
class Component6
class Component7
class Component8
class Component9
class Component10
class Component11
class Component12
class Component13
class Component14
class Component15
class Component16
class Component17
class Component18
class Component19
class Component20
class Component21
class Component22
class Component23
class Component24
class Component25
class Component26
class Component27
class Component28
class Component29
class Component30
class Component31
class Component32
class Component33
class Component34
class Component35
class Component36
class Component37
class Component38
class Component39
class Component43
class Component44
class Component45
class Component46
class Component47
class Component49
class Component50
class Component51
class Component52
class Component53
class Component54
class Component55
class Component56
class Component57
class Component58
class Component59
class Component60
class Component61
class Component62
class Component63
class Component64
class Component65
class Component66
class Component67
class Component68
class Component69
class Component70
class Component71
class Component72
class Component73
class Component74
class Component75
class Component76
class Component77
class Component78
class Component79
class Component80
class Component81
class Component82
class Component83
class Component84
class Component85
class Component86
class Component87
class Component88
class Component89
class Component90
class Component91
class Component92
class Component93
class Component94
class Component95
class Component96
class Component97
class Component98
class Component99
class Component100
class Component101
class Component107
class Component108
class Component109
class Component110
class Component111
class Component112
class Component113
class Component114
class Component115
class BuildDependentComponent
class FontManager

// The modules ComponentRegistry installs; each binds its own component.
private fun moduleOf(type: Class<*>): Scope {
  val module = Scope()
  // Both factory arguments are ignored. Reflection failures, such as a missing no-argument
  // constructor, are thrown when the factory runs.
  module.addBinding(Binding(BindingSpec(type.kotlin, null, { _, _ -> type.getDeclaredConstructor().newInstance() }, BindingSpec.SINGLE)))
  return module
}

/**
 * The module is created when the companion is first loaded, so repeated module() calls return the
 * same Scope.
 */
class Component102 { companion object { private val module = moduleOf(Component102::class.java); @JvmStatic fun module() = module } }
class Component103 { companion object { private val module = moduleOf(Component103::class.java); @JvmStatic fun module() = module } }
class Component104 { companion object { private val module = moduleOf(Component104::class.java); @JvmStatic fun module() = module } }
class Component105 { companion object { private val module = moduleOf(Component105::class.java); @JvmStatic fun module() = module } }
class Component106 { companion object { private val module = moduleOf(Component106::class.java); @JvmStatic fun module() = module } }
